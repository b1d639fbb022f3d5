create table t_user (id int primary key, user_name varchar(32));
insert into t_user values (1, 'b'), (2, 'c'), (3, 'a');

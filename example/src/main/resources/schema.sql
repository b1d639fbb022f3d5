create table if not exists t_user (id int primary key, name varchar(64));
